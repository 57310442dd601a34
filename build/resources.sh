#!/usr/bin/env bash
# Android's build steps that Maven lacks, run by pom.xml before compiling:
# puts each AAR's classes beside the app's, links src/main/res with the AARs' resources by Debian's
# aapt into target/resources.ap_, and writes the libraries' R classes (the app keeps its own R.java).
set -euo pipefail
target=$1
res_args=()
packages=()
for file in "$target"/aars/*.aar; do
    aar=${file%.aar}
    rm -rf "$aar" && unzip -q "$file" -d "$aar"
    [ -f "$aar/classes.jar" ] && unzip -qo "$aar/classes.jar" -d "$target/classes"
    [ -d "$aar/res" ] || continue
    # aapt 1 reads no <id name="x"/> tag.
    find "$aar/res" -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    res_args+=(-S "$aar/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" --auto-add-overlay \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    -F "$target/resources.ap_" -J "$target/generated-sources/r" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
rm "$target/generated-sources/r/com/zaltavik/culturalcalendar/R.java"
