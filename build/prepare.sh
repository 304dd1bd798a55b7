#!/usr/bin/env bash
# Run by the pom (generate-sources): unpacks the AARs that Maven copied to target/aars, puts their
# classes on the class path (target/classes; test-only AARs in target/test-classes), links the app's
# res/ with every AAR's res/ through Debian's aapt, writes the R classes for the app, the project's
# other R packages and each AAR's package, and tells Robolectric where the linked resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# The project's R packages besides the app's (com.garlemex.uikit.interfaces.R is hand-written)
PROJECT_R=com.garlemex.radio.dialogkit:com.garlemex.uikit.bricks:com.garlemex.uikit.cards:com.garlemex.uikit.cells:com.garlemex.uikit.widgets:com.garlemex.uikit.image_loading:com.garlemex.core.jukebox
# AARs that only the tests need
TEST_ONLY='/androidx/test/'

mkdir -p $T/classes $T/test-classes $T/aar-res $T/generated-sources/r $T/robolectric-config/com/android/tools
res_args=() packages=$PROJECT_R
for aar in $(find $T/aars -name '*.aar' | sort); do
  name=$(basename "$aar" .aar)
  dir=$T/aar-res/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    out=$T/classes
    [[ "$aar" == *$TEST_ONLY* ]] && out=$T/test-classes
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$out" -x 'META-INF/*'
  fi
  [[ "$aar" == *$TEST_ONLY* ]] && continue
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages="$packages:$pkg"
done

mkdir -p src/main/assets
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" -A src/main/assets \
  -I $FRAMEWORK --extra-packages "$packages" \
  -J $T/generated-sources/r -F $T/resources.ap_

cat > $T/robolectric-config/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.garlemex.radio
PROPS
