#!/usr/bin/env bash
# Compiles the app's resources with those of its AARs (BUILD_DIR/aars/*/res) by Debian's aapt:
# R for com.valrilor.autolist and for each AAR's package (OUT/generated-sources/r), the resource
# table that Robolectric loads (OUT/resources.ap_), and Robolectric's test config (OUT/classes).
# Usage: aapt.sh [BUILD_DIR [OUT]]   (default: target; OUT defaults to BUILD_DIR)
set -euo pipefail
cd "$(dirname "$0")/.."
B=${1:-target}
T=${2:-${AAPT_OUT:-$B}}
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/generated-sources/r" "$T/aar-res"
mkdir -p "$T/generated-sources/r" "$T/classes/com/android/tools" "$T/aar-res"
res=(-S src/main/res)
pkgs=()
for d in "$B"/aars/*/; do
  name=$(basename "$d")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ "$pkg" != com.valrilor.autolist ] && pkgs+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    # aapt knows the framework of API 29: drop what names newer framework attributes.
    cp -r "$d/res" "$T/aar-res/$name"
    python3 tools/fix-aar-res.py "$T/aar-res/$name" "$FW"
    res+=(-S "$T/aar-res/$name")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res[@]}" -I "$FW" \
  -J "$T/generated-sources/r" ${extra:+--extra-packages "$extra"} \
  -F "$T/resources.ap_"
# The first commit holds some libraries' R classes itself: those stand, not a second copy.
for r in $(cd src/main/java && find . -name R.java); do rm -f "$T/generated-sources/r/$r"; done
base=$(pwd)
cat > "$T/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$(cd "$T" && pwd)/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=com.valrilor.autolist
PROPS
