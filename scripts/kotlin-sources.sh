#!/usr/bin/env bash
# Run by exec-maven-plugin (generate-sources): $1 basedir, $2 output dir, $3 Kotlin files kept out
# (paths under src/main/java, space separated). Links src/main/java into $2 without those files:
# kotlinc compiles the .kt files there and reads the .java files for their declarations.
set -euo pipefail
base=$1; out=$2; excludes=" $(echo ${3:-}) "
rm -rf "$out"; mkdir -p "$out"
cd "$base/src/main/java"
find . -name '*.kt' -o -name '*.java' | sed 's#^\./##' | while read -r f; do
  case "$excludes" in *" $f "*) continue;; esac
  mkdir -p "$out/$(dirname "$f")"; ln -s "$PWD/$f" "$out/$f"
done
