#!/usr/bin/env bash
# Android build steps that Maven has no plugin for here: unpacks the support AARs' classes onto the
# class path, compiles the resources and the manifest with Debian's aapt into com.torveto.R and
# target/resources.ap_, tells Robolectric where they are, and makes the server replacement's
# self-signed certificate and the trust store that the app is started with.
# Usage: android.sh <project dir> <target dir>
set -euo pipefail
base=$1
target=$2
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/test-classes" "$target/aars/unpacked" "$target/generated-sources/r"

res_args=()
packages=()
for aar in "$target"/aars/test/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aars/unpacked/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
  fi
  if [ -f "$target/aars/main/$name.aar" ]; then
    classes="$target/classes"
    if [ -d "$dir/res" ]; then
      res_args+=(-S "$dir/res")
      packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
  else
    classes="$target/test-classes"
  fi
  if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d "$classes"; fi
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${res_args[@]}" \
  $([ -d "$base/src/main/assets" ] && echo -A "$base/src/main/assets") \
  -I "$framework" \
  --extra-packages "$extra" \
  -J "$target/generated-sources/r" \
  -F "$target/resources.ap_"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.torveto
EOF

if [ ! -f "$target/stub-truststore.jks" ]; then
  keytool -genkeypair -noprompt -keystore "$target/stub-server.jks" -storepass changeit -keypass changeit \
    -alias server -keyalg RSA -keysize 2048 -validity 3650 -dname "CN=chatservice.example" \
    -ext "SAN=dns:*.chatservice.example,dns:localhost,ip:127.0.0.1" >/dev/null 2>&1
  keytool -exportcert -keystore "$target/stub-server.jks" -storepass changeit -alias server \
    -file "$target/stub-server.cer" >/dev/null 2>&1
  keytool -importcert -noprompt -keystore "$target/stub-truststore.jks" -storepass changeit \
    -alias server -file "$target/stub-server.cer" >/dev/null 2>&1
fi
