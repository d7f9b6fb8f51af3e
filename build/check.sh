#!/usr/bin/env bash
# For work in progress: builds a private copy of the work tree, so several people can compile at
# once without sharing target/. Usage: build/check.sh NAME [GOAL] [PATTERN ...]
#   NAME     the copy's folder, /tmp/check-NAME
#   GOAL     a Maven goal, compile by default (test-compile, test, ...)
#   PATTERN  with patterns, only the files under src/main/java whose path (relative to
#            src/main/java) matches one of them (bash globs, e.g. 'com/example/base/*') are built,
#            with the R.java files; without, build/excluded.txt decides as in the real build.
# Extra Maven flags can be given in MVN_ARGS, e.g. MVN_ARGS='-Dtest=FooTest'.
set -euo pipefail
name=$1; goal=${2:-compile}; shift; [ $# -gt 0 ] && shift
top=$(cd "$(dirname "$0")/.." && pwd)
dst=/tmp/check-$name
mkdir -p "$dst"
# Keep the copy's target/ (unpacked AARs, compiled classes), refresh everything else.
find "$dst" -mindepth 1 -maxdepth 1 ! -name target -exec rm -rf {} +
(cd "$top" && tar --exclude=./target --exclude=./.git -cf - .) | (cd "$dst" && tar -xf -)
if [ -d "$top/target/aar" ] && [ ! -d "$dst/target/aar" ]; then
  mkdir -p "$dst/target" && cp -r "$top/target/aar" "$dst/target/aar"
fi
if [ $# -gt 0 ]; then
  (cd "$dst/src/main/java" && find . -type f | sed 's|^\./||' | grep -v '/R.java$' | while read -r f; do
     keep=0; for p in "$@"; do [[ $f == $p ]] && keep=1; done; [ $keep = 0 ] && echo "$f" || true; done) > "$dst/build/excluded.txt"
fi
cd "$dst" && mvn -q -B -o $goal ${MVN_ARGS:-} 2>&1 | grep -v '^\[0m\[0m$' | sed "s|$dst/target/src-main/|src/main/java/|g; s|$dst/||g"
