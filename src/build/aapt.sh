#!/bin/bash
# Generates R.java (app + every AAR package) and target/app.ap_ with Debian's aapt,
# and writes Robolectric's com/android/tools/test_config.properties.
# Args: <basedir> <app package>
set -euo pipefail
BASE="$1"; APP_PKG="$2"
T="$BASE/target"
GEN="$T/generated-sources/r"
CFG="$T/generated-test-resources/robolectric/com/android/tools"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
AAPT=${AAPT:-/usr/bin/aapt}
# A new machine: Debian's aapt and framework-res (the -I of aapt) come from apt.
if [ ! -x "$AAPT" ] || [ ! -f "$FRAMEWORK" ]; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res
fi
rm -rf "$GEN" "$T/aar" "$T/aar-test"; mkdir -p "$GEN" "$CFG"

# unpack each AAR into target/aar/<artifactId>/ (test-scope ones into target/aar-test/<artifactId>/)
unpack() { # <aar dir> <dest root>
  for f in "$1"/*.aar; do
    [ -e "$f" ] || continue
    n=$(basename "$f" .aar); mkdir -p "$2/$n"
    (cd "$2/$n" && jar xf "$f")
  done
}
unpack "$T/aar-files/main" "$T/aar"
unpack "$T/aar-files/test" "$T/aar-test"

res_args=(-S "$BASE/src/main/res")
pkgs=()
for d in "$T"/aar/*/; do
  d="${d%/}"
  if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f -print -quit)" ]; then
    res_args+=(-S "$d/res")
  fi
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && [ "$p" != "$APP_PKG" ] && pkgs+=("$p")
done
asset_args=()
[ -d "$BASE/src/main/assets" ] && asset_args=(-A "$BASE/src/main/assets")
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

"$AAPT" package -f -m --auto-add-overlay \
  -J "$GEN" \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${res_args[@]}" \
  ${asset_args[@]+"${asset_args[@]}"} \
  --extra-packages "$extra" \
  -I "$FRAMEWORK" \
  -F "$T/app.ap_"

# Robolectric (binary resources) reads this from the test class path: android_resource_apk is the
# essential key; manifest/assets/package are informational with an apk (the apk carries them).
{
  echo "android_resource_apk=$T/app.ap_"
  echo "android_merged_manifest=$BASE/src/main/AndroidManifest.xml"
  if [ -d "$BASE/src/main/assets" ]; then echo "android_merged_assets=$BASE/src/main/assets"; fi
  echo "android_custom_package=$APP_PKG"
} > "$CFG/test_config.properties"
echo "aapt: $(find "$GEN" -name R.java | wc -l) R.java files, extra packages: $extra"
