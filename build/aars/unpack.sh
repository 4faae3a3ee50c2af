#!/usr/bin/env bash
# Unpacks each AAR that maven-dependency-plugin copied to target/aar-files: its classes (classes.jar, libs/*.jar)
# into target/classes, its res/ and R.txt into target/aar/<name>/ for aapt.
set -euo pipefail
cd "$(dirname "$0")/target"
mkdir -p classes aar
for f in aar-files/*.aar; do
  n=$(basename "$f" .aar)
  d="aar/$n"
  [ -d "$d" ] && continue
  mkdir -p "$d"
  unzip -q -o "$f" 'classes.jar' 'libs/*.jar' 'res/*' 'R.txt' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -x "META-INF/MANIFEST.MF" -d classes || [ $? -eq 11 ]; fi
  done
  rm -f "$d"/classes.jar; rm -rf "$d"/libs
done
