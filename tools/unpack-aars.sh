#!/usr/bin/env bash
# Unpacks each AAR that maven-dependency-plugin copied to $1 into $2/<artifact>/ and puts the classes of its
# classes.jar and libs/*.jar into $3, the libs module's classes. Maven itself can't unpack an AAR.
set -euo pipefail
files=$1 aars=$2 classes=$3
mkdir -p "$aars" "$classes"
for f in "$files"/*.aar; do
  [ -f "$f" ] || continue
  name=$(basename "$f" .aar)
  dir="$aars/$name"
  [ "$dir/.stamp" -nt "$f" ] && [ "$dir/.stamp" -nt "$0" ] && continue
  rm -rf "$dir"; mkdir -p "$dir"
  unzip -q -o "$f" -d "$dir"
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$classes" -x 'META-INF/*'
    # Kotlin finds a library's top-level functions (bundleOf, ...) through its META-INF/*.kotlin_module
    [ -f "$j" ] && { unzip -q -o "$j" 'META-INF/*.kotlin_module' -d "$classes" 2>/dev/null || true; }
  done
  touch "$dir/.stamp"
done
