#!/usr/bin/env bash
# Run by Maven (generate-sources): lays out target/build-src, the one source root of both
# compilers. It holds a link to each file that build/sources/*.txt puts in the build, at its path
# below src/main/java (or below stubs/), so the rest of src/main/java stays out until it compiles.
# A line of those lists is a file or a folder (all the files below it); "!path" leaves one out;
# "#" starts a comment.
set -euo pipefail
base=$(pwd)
view=$base/target/build-src
rm -rf "$view"
mkdir -p "$view"
mapfile -t lines < <(cat build/sources/*.txt | sed 's/#.*//; s/[[:space:]]*$//' | grep -v '^$')
excluded=()
for line in "${lines[@]}"; do [[ $line == '!'* ]] && excluded+=("${line:1}"); done
for line in "${lines[@]}"; do
  [[ $line == '!'* ]] && continue
  [ -e "$line" ] || { echo "build/sources: no such file or folder: $line" >&2; exit 1; }
  while IFS= read -r f; do
    for x in "${excluded[@]}"; do [[ $f == "$x" || $f == "$x"/* ]] && continue 2; done
    rel=${f#src/main/java/}; rel=${rel#stubs/}
    mkdir -p "$view/$(dirname "$rel")"
    ln -sf "$base/$f" "$view/$rel"
  done < <(find "$line" -type f \( -name '*.kt' -o -name '*.java' \))
done
