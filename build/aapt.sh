#!/usr/bin/env bash
# Makes R.java (for the app and for each library that has resources) and the resource APK that Robolectric loads,
# with Debian's aapt against Debian's framework-res.apk; then test_config.properties, which points Robolectric at them.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
out="$root/target"
aars="$root/build/aars/target/aar"
gen="$out/generated-sources/r"
rm -rf "$gen"; mkdir -p "$gen" "$out/test-classes/com/android/tools"
args=(); pkgs=()
rm -rf "$out/aar-res"
for d in "$aars"/*/; do
  [ -d "$d/res" ] || continue
  n="$out/aar-res/$(basename "$d")"
  mkdir -p "$n"; cp -r "$d/res" "$n/"
  # aapt (v1) reads ids only as <item type="id">
  find "$n/res" -name '*.xml' -path '*values*' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
  # attributes that this framework-res.apk (Android 11) lacks
  find "$n/res" -name '*.xml' -path '*values*' -exec sed -i -E '/<attr name="android:(lStar)"/d' {} +
  args+=(-S "$n/res")
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
pkgs+=(com.lanmevia.device com.lanmevia.telemetry)  # packages whose code names R without an import
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -S "$root/src/main/res" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -J "$gen" -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<EOT
android_resource_apk=$out/resources.ap_
android_custom_package=com.lanmevia.sip
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_resources=$root/src/main/res
android_merged_assets=$root/src/main/assets
EOT
