#!/usr/bin/env bash
# Unpacks each AAR of the build (BUILD_DIR/aar-files, copied there by Maven) to BUILD_DIR/aars/<name>/
# and its classes in BUILD_DIR/aar-classes, which the build puts on the class path: Maven itself
# leaves an AAR's classes off it. When the set of AARs changes, all is unpacked anew.
# Usage: aars.sh [BUILD_DIR]   (default: target)
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-target}
set_now=$(ls "$T"/aar-files/ | sort | md5sum)
if [ "$(cat "$T/aars/.set" 2>/dev/null)" != "$set_now" ]; then
  rm -rf "$T/aars" "$T/aar-classes"
fi
mkdir -p "$T/aars" "$T/aar-classes"
for f in "$T"/aar-files/*.aar; do
  d="$T/aars/$(basename "$f" .aar)"
  [ -f "$d/.done" ] && continue
  rm -rf "$d" && mkdir -p "$d" && unzip -q -o "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -x "META-INF/*.SF" "META-INF/*.RSA" "META-INF/MANIFEST.MF" -d "$T/aar-classes" || [ $? = 11 ]; fi
  done
  touch "$d/.done"
done
echo "$set_now" > "$T/aars/.set"
