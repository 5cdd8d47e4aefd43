#!/usr/bin/env bash
# Usage: build/aar.sh <dir with *.aar copied by dependency:copy-dependencies> <classes dir>
# Explodes each AAR into <dir>/<name>/ (res/, R.txt, AndroidManifest.xml for aapt.sh) and
# puts its classes.jar (+ libs/*.jar) into <classes dir>, where javac/kotlinc/surefire see them.
set -euo pipefail
src=$1 dest=$2
mkdir -p "$dest"
x() { # x <zip> <outdir>
  if command -v unzip >/dev/null; then unzip -qq -o "$1" -d "$2" -x 'META-INF/versions/*' 'META-INF/MANIFEST.MF'
  else (mkdir -p "$2" && cd "$2" && jar xf "$(realpath "$OLDPWD/$1" 2>/dev/null || echo "$1")"; rm -rf META-INF/versions META-INF/MANIFEST.MF); fi
}
shopt -s nullglob
n=0
for aar in "$src"/*.aar; do
  d=${aar%.aar}
  rm -rf "$d"; mkdir -p "$d"
  x "$aar" "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && x "$j" "$dest"; done
  n=$((n+1))
done
echo "aar.sh: $n AARs from $src -> $dest"
