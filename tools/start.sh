#!/usr/bin/env bash
# Starts the app in Robolectric (its host): the server stand-in from stubs/server first (in-process,
# on a free port that the app is pointed at), then the activity named as the first argument
# (SplashActivity by default). Prints the text the screen shows; the picture is written to
# target/screen.png. Further arguments go to Maven (e.g. -Dgame.url=... for the game example).
set -e
cd "$(dirname "$0")/.."
activity=${1:-com.norbelia.browser.activity.SplashActivity}
rm -f target/screen.txt target/screen.png
mvn -q -B test -Dtest=StartScreen -Dsurefire.failIfNoSpecifiedTests=false -Dstart.activity="$activity" "${@:2}" \
  | grep -v "is beyond type entryCount\|ResourceType W\|Package not found for resource" || true
[ -f target/screen.txt ] || { echo "the start failed: see target/surefire-reports/com.norbelia.browser.StartScreen.txt"; exit 1; }
cat target/screen.txt
echo "picture: target/screen.png"
