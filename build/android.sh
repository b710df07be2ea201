#!/usr/bin/env bash
# Android part of the Maven build (run by exec-maven-plugin at generate-sources, argument: the target directory).
# The AARs copied by maven-dependency-plugin to target/aars/main (compile/runtime) and target/aars/all (+ test)
# are unpacked: their classes.jar and libs/*.jar go into target/classes (test-only AARs: target/test-classes),
# their res/ and manifests feed one aapt run that writes R.java (target/generated-sources/r) and the resource
# package target/hdbazaar.ap_ that Robolectric loads (see com/android/tools/test_config.properties).
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t=${1:-$base/target}
x=$t/aar
gen=$t/generated-sources/r
rm -rf "$x" "$gen"
mkdir -p "$x" "$gen" "$t/classes" "$t/test-classes"

unpack() { # aar file, class directory
  local d
  d=$x/$(basename "$1" .aar)
  unzip -q -o "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d "$2"; fi
  done
}

res=() pkgs=()
for a in "$t"/aars/main/*.aar; do
  unpack "$a" "$t/classes"
  d=$x/$(basename "$a" .aar)
  if [ -d "$d/res" ]; then res+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"); fi
done
for a in "$t"/aars/all/*.aar; do
  if [ ! -f "$t/aars/main/$(basename "$a")" ]; then unpack "$a" "$t/test-classes"; fi
done

# Forms aapt 10 rejects in these AARs: <id name=".."/> in values, re-declared framework attrs with a format,
# forward @id/ references in layouts.
find "$x" -path '*/res/values*' -name '*.xml' -exec sed -E -i \
  -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' {} +
find "$x" -path '*/res/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +

app=()
if [ -d "$base/src/main/res" ]; then app=(-S "$base/src/main/res"); fi
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -J "$gen" -F "$t/hdbazaar.ap_" \
  -I /usr/share/android-framework-res/framework-res.apk -M "$base/src/main/AndroidManifest.xml" \
  "${app[@]}" "${res[@]}" --extra-packages "$extra"
