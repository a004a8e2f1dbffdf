#!/usr/bin/env bash
# Android resource/AAR preparation for a plain Maven build (run by exec-maven-plugin in generate-sources).
#
#   android-prepare.sh <basedir> <target-dir>
#
# Inputs (written earlier in the build by maven-dependency-plugin:build-classpath):
#   <target>/aar-main.classpath   colon-separated paths of compile/runtime-scope .aar files
#   <target>/aar-test.classpath   colon-separated paths of test-only .aar files (androidx.test:monitor, ...)
# Outputs:
#   <target>/aar/{main,test}/<name>/        exploded AARs
#   <target>/classes/                       classes.jar (+ libs/*.jar) of every main AAR
#   <target>/test-classes/                  classes.jar of every test-only AAR
#   <target>/generated-sources/aapt/        R.java for the app package and for every library package with resources
#   <target>/resources.ap_                  binary resources (resources.arsc, compiled res/, AndroidManifest.xml)
#   <target>/R.txt                          text symbols of the app
#   <target>/test-classes/com/android/tools/test_config.properties   tells Robolectric where the .ap_ is
set -euo pipefail

BASE=$(cd "$1" && pwd)
TARGET=$2
mkdir -p "$TARGET"
TARGET=$(cd "$TARGET" && pwd)

AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_RES=$BASE/src/main/res
APP_ASSETS=$BASE/src/main/assets
GEN=$TARGET/generated-sources/aapt
AP=$TARGET/resources.ap_

command -v "$AAPT" >/dev/null || { echo "android-prepare: '$AAPT' not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-prepare: $FRAMEWORK_RES missing (apt-get install android-framework-res)" >&2; exit 1; }

manifest_package() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n 1; }
APP_PACKAGE=$(manifest_package "$MANIFEST")

# explode <aar> <explode-root> <classes-dir>
explode() {
  local aar=$1 root=$2 classes=$3 name dir jar
  name=$(basename "$aar" .aar)
  dir=$root/$name
  rm -rf "$dir"
  mkdir -p "$dir" "$classes"
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -q -o "$jar" -d "$classes"
  done
  rm -f "$classes/META-INF/MANIFEST.MF"
  echo "$dir"
}

# build-classpath writes one line without a trailing newline: split on ':' and terminate it.
read_list() { if [ -s "$1" ]; then { tr ':' '\n' < "$1"; echo; } | sed '/^$/d'; fi; }

RES_ARGS=()
EXTRA_PACKAGES=(com.dortefen.wbpush)  # the push SDK's own R (R.string.wpush_key), from the app's res
while IFS= read -r aar; do
  dir=$(explode "$aar" "$TARGET/aar/main" "$TARGET/classes")
  if [ -d "$dir/res" ] && [ -n "$(find "$dir/res" -type f -print -quit)" ]; then
    # AARs are built with AAPT2; rewrite the few AAPT2-only forms that aapt (v1) rejects:
    #  - <id name="x"/> shorthand (lifecycle-runtime/viewmodel, savedstate 2.3+)      -> <item type="id" name="x"/>
    #  - <attr format="float" name="android:alpha"/> in a styleable (constraintlayout 2) -> no format on android: attrs
    #  - forward references @id/x in layouts (material 1.3+)                           -> @+id/x
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' {} +
    find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    RES_ARGS+=(-S "$dir/res")
  fi
  # Library code references <its package>.R: generate it when the library has symbols.
  if [ -s "$dir/R.txt" ] || { [ ! -e "$dir/R.txt" ] && [ -d "$dir/res" ]; }; then
    pkg=$(manifest_package "$dir/AndroidManifest.xml")
    [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && EXTRA_PACKAGES+=("$pkg")
  fi
done < <(read_list "$TARGET/aar-main.classpath")

while IFS= read -r aar; do
  explode "$aar" "$TARGET/aar/test" "$TARGET/test-classes" >/dev/null
done < <(read_list "$TARGET/aar-test.classpath")

ASSET_ARGS=()
[ -d "$APP_ASSETS" ] && ASSET_ARGS=(-A "$APP_ASSETS")
EXTRA=$(IFS=:; echo "${EXTRA_PACKAGES[*]}")

rm -rf "$GEN"
mkdir -p "$GEN"
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -S "$APP_RES" "${RES_ARGS[@]}" \
  "${ASSET_ARGS[@]}" \
  -I "$FRAMEWORK_RES" \
  ${EXTRA:+--extra-packages "$EXTRA"} \
  -J "$GEN" \
  --output-text-symbols "$TARGET" \
  -F "$AP"

# Robolectric (binary resources mode) reads this from the test class path.
CFG=$TARGET/test-classes/com/android/tools/test_config.properties
mkdir -p "$(dirname "$CFG")"
{
  echo "android_merged_manifest=$MANIFEST"
  echo "android_resource_apk=$AP"
  echo "android_merged_assets=$APP_ASSETS"
  echo "android_custom_package=$APP_PACKAGE"
} > "$CFG"

echo "android-prepare: $(( ${#RES_ARGS[@]} / 2 )) library res dirs, R for $APP_PACKAGE + ${#EXTRA_PACKAGES[@]} library packages, $AP"
