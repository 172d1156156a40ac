#!/usr/bin/env bash
# The start: builds, starts the backend replacement, then runs the app under Robolectric from its
# launcher, reading commands on stdin (see README).
set -e
cd "$(dirname "$0")"
PORT=${PORT:-18080}
mvn -B -q process-test-classes dependency:build-classpath -Dmdep.outputFile=target/classpath.txt -Dmdep.includeScope=test
CP="target/test-classes:target/classes:target/monitor/classes.jar:$(cat target/classpath.txt)"
java -cp "$CP" backend.BackendServer "$PORT" &
SERVER=$!
trap 'kill $SERVER' EXIT
java --add-opens java.base/java.io=ALL-UNNAMED -cp "$CP" -Djava.library.path=target/native -Drobolectric.usePreinstrumentedJars=false \
    -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort="$PORT" com.bridalin.callserviceclient.host.AppHost
