#!/bin/bash
# Unpacks the AndroidX AARs (classes into target/classes) and links all resources with Debian's
# aapt: R for the app, the library and each AAR package into target/generated-sources/r, and the
# resource package that Robolectric loads into target/resources.ap_.
set -e
cd target
mkdir -p classes generated-sources/r
res=(-S ../src/main/res)
extra=com.welvirix.smsnotifier
for aar in aar/*.aar; do
    dir=${aar%.aar}
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d classes
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
    [ -s "$dir/R.txt" ] && [ "$pkg" != androidx.viewpager ] && extra=$extra:$pkg
    [ -d "$dir/res" ] || continue
    find "$dir/res" -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' {} +
    res+=(-S "$dir/res")
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r \
    --extra-packages "$extra" -F resources.ap_
