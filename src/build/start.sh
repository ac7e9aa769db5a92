#!/usr/bin/env bash
# The app's start (README): builds, then runs com.torveto.AppStart under Robolectric with the same
# JVM settings as the tests. Bridge calls are read from standard input, one a line. BRAND is the
# phone's brand (HUAWEI when not given), which picks the channel SDK.
set -euo pipefail
cd "$(dirname "$0")/../.."
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt </dev/null >&2
exec java -Dbrand="${BRAND:-HUAWEI}" -Drobolectric.usePreinstrumentedJars=false -Djdk.net.hosts.file=stubs/hosts \
  -Djavax.net.ssl.trustStore=target/stub-truststore.jks -Djavax.net.ssl.trustStorePassword=changeit \
  -cp "target/test-classes:target/classes:$(cat target/classpath.txt)" com.torveto.AppStart
