#!/usr/bin/env bash
# Unpacks the AndroidX AARs (classes into target/classes, resources beside them) and compiles the
# app's and the libraries' resources with Debian's aapt into R classes and target/resources.ap_,
# which Robolectric reads (src/test/resources/com/android/tools/test_config.properties).
set -euo pipefail
cd "$(dirname "$0")"
t=target
rm -rf "$t/aar" "$t/generated-sources/r" "$t/aapt"
mkdir -p "$t/aar" "$t/generated-sources/r" "$t/aapt" "$t/classes"
res=() packages=()
for aar in "$t"/aars/*.aar; do
  d="$t/aar/$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d "$t/classes"
  if [ -d "$d/res" ]; then
    # aapt v1 knows no <id> tag, and API 29's framework-res has no android:lStar.
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's/<id name=/<item type="id" name=/g; s#</id>#</item>#g' \
      -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#g' {} +
    res+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
# Attributes newer than API 29 are unknown to aapt v1: it gets a copy without them.
sed -e 's/ android:enableOnBackInvokedCallback="[^"]*"//; s/ android:foregroundServiceType="[^"]*"//' \
  src/main/AndroidManifest.xml > "$t/aapt/AndroidManifest.xml"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$t/aapt/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  --extra-packages "$extra" -J "$t/generated-sources/r" -F "$t/resources.ap_"
