#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (from the project folder):
#  1. copies src/main/java to target/src-main, less the files listed in build/excluded.txt;
#  2. unpacks each AAR into target/aar/<name> and its classes into target/classes;
#  3. compiles the app's and the AARs' resources with aapt into target/resources.ap_ and
#     generates R for the AAR packages (the committed R.java files stay as they are).
set -euo pipefail
T=target
rm -rf "$T/src-main"; mkdir -p "$T/src-main" "$T/classes" "$T/aar"
cp -r src/main/java/. "$T/src-main/"
if [ -f build/excluded.txt ]; then
  { grep -v '^\s*#' build/excluded.txt || true; } | sed '/^\s*$/d' | while read -r f; do rm -f "$T/src-main/$f"; done
fi

pkgs=()
for aar in "$T"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/aar/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    # aapt v1 rejects <id name="x"/> inside values files.
    if [ -d "$dir/res" ]; then
      find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
    fi
    touch "$dir/.done"
  fi
  # Kotlin finds top-level functions through META-INF/*.kotlin_module; the rest of META-INF stays out.
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$T/classes" -x 'META-INF/*' && { unzip -q -o "$j" 'META-INF/*.kotlin_module' -d "$T/classes" 2>/dev/null || true; }
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done

# The app's resources are compiled from a copy that gets the generated values/public.xml.
rm -rf "$T/res-app"; cp -r src/main/res "$T/res-app"
python3 build/pin_ids.py "$T/res-app" src/main/java/com/galrovex/ai/R.java src/main/java/com/example/base/R.java
res_args=(-S "$T/res-app")
for d in "$T"/aar/*/res; do [ -n "$(ls -A "$d")" ] && res_args+=(-S "$d"); done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -m -J "$T/generated-sources/r" \
  -F "$T/resources.ap_" --extra-packages "$extra"
# The app's and the base module's R are committed with fixed ids; drop aapt's copies.
rm -rf "$T/generated-sources/r/com/galrovex/ai" "$T/generated-sources/r/com/example/base" "$T/generated-sources/r/com/umeng"
