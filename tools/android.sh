#!/usr/bin/env bash
# Maven puts no AAR on a class path: unpack each AAR that dependency:copy-dependencies left under
# target/aars, put its classes on the class path, and link the app's resources with the AARs' ones
# by aapt (R.java for the app and for each AAR's package, and the resource APK that Robolectric reads).
# Usage: tools/android.sh FRAMEWORK_RES_APK   (run from the project's root)
set -euo pipefail
framework=$1
target=target
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

unpack() { # unpack() AAR_FOLDER CLASSES_FOLDER
  for aar in "$1"/*/*.aar; do
    [ -e "$aar" ] || continue
    dir=${aar%.aar}
    rm -rf "$dir" && mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -e "$jar" ] && unzip -q -o "$jar" -d "$2"
    done
  done
  return 0
}
unpack "$target/aars/main" "$target/classes"
unpack "$target/aars/test" "$target/test-classes"

# aapt v1 can't read some aapt2-era syntax in the AARs' values.
res=() packages=()
for dir in "$target"/aars/main/*/*/; do
  dir=${dir%/}
  [ -f "$dir/AndroidManifest.xml" ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  [ -d "$dir/res" ] || continue
  res+=(-S "$dir/res")
  find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name=#<item type="id" name=#g' -e 's#</id>#</item>#g' \
    -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
    -e 's#<attr name="android:lStar"/>##g' {} +
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  -S src/main/res "${res[@]}" -A src/main/assets --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"

# ColorStateListItem_android_lStar was dropped above: let the code that reads it take the app's own lStar.
for r in $(grep -rl 'int\[\] ColorStateListItem ' "$target/generated-sources/r"); do
  grep -q 'ColorStateListItem_android_lStar' "$r" ||
    sed -i -E 's#^(\s*)public static( final)? int ColorStateListItem_lStar(=| = )([^;]*);#&\n\1public static\2 int ColorStateListItem_android_lStar\3\4;#' "$r"
done

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$target/resources.ap_
android_custom_package=com.quadevan.myapplication
PROPS
