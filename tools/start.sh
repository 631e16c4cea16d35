#!/usr/bin/env bash
# The start command: boots the app under Robolectric and follows the steps given (see README).
#   tools/start.sh [--activity=CLASS] [--extra=KEY=VALUE ...] [--device=FILE] [--app-info=FILE] [--app-version=FILE]
#                  [--media=DIR] [--race=FILE] [--app-id=ID] [--data=DIR] [STEP ...]
set -euo pipefail
cd "$(dirname "$0")/.."
if [ "${START_NO_BUILD:-}" != 1 ]; then
  mvn -q -B test-compile -Dbuild.dir="$PWD/target"
fi
[ -s target/start-classpath.txt ] && [ target/start-classpath.txt -nt pom.xml ] ||
  mvn -q -B dependency:build-classpath -Dmdep.includeScope=test -Dmdep.outputFile=target/start-classpath.txt >/dev/null
exec java -Xmx3g -Drobolectric.usePreinstrumentedJars=false \
  -Djdk.net.hosts.file="$PWD/tools/hosts" \
  -Djavax.net.ssl.trustStore="$PWD/target/stubs-tls/truststore.p12" -Djavax.net.ssl.trustStorePassword=changeit -Dstubs.keystore="$PWD/target/stubs-tls/keystore.p12" \
  -cp "target/test-classes:target/classes:$(cat target/start-classpath.txt)" start.StartApp "$@"
