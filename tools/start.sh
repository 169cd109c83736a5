#!/usr/bin/env bash
# Builds the app and starts it under Robolectric, its host here (src/test/java/.../AppStartTest.java):
# the backend stand-in of stubs/server runs, the manifest's application and launcher activity start,
# and the first screen is drawn to a PNG file, whose path this prints.
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p target/start
rm -f target/start/first-screen.png
if mvn -B -ntp test -Dtest=AppStartTest -Dsurefire.failIfNoSpecifiedTests=false "$@" > target/start/mvn.log 2>&1 \
    && [ -f target/start/first-screen.png ]; then
  echo "$PWD/target/start/first-screen.png"
else
  tail -40 target/start/mvn.log
  echo "start failed; see target/start/mvn.log" >&2
  exit 1
fi
