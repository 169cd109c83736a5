#!/usr/bin/env bash
# Builds and starts the stand-in for the app's backend, which can't be had here (see
# src/backend/Backend.java). Usage: bash stubs/server/run.sh [http-port] [https-port]
# Defaults: HTTP on 127.0.0.1:8089, HTTPS on 127.0.0.1:443 (skipped, with a warning, where the port
# can't be opened). Each start makes a fresh self-signed certificate for 127.0.0.1 and localhost;
# the app's JVM trusts it with
#   -Djavax.net.ssl.trustStore=stubs/server/target/tls/truststore.p12 -Djavax.net.ssl.trustStorePassword=changeit
set -euo pipefail
cd "$(dirname "$0")"
HTTP_PORT="${1:-8089}"
TLS_PORT="${2:-443}"
GSON="$HOME/.m2/repository/com/google/code/gson/gson/2.11.0/gson-2.11.0.jar"
[ -f "$GSON" ] || mvn -q dependency:get -Dartifact=com.google.code.gson:gson:2.11.0
rm -rf target/classes target/tls
mkdir -p target/classes target/tls
javac -d target/classes -cp "$GSON" src/backend/*.java
keytool -genkeypair -alias backend -keyalg RSA -keysize 2048 -validity 30 -dname "CN=127.0.0.1" \
  -ext "SAN=ip:127.0.0.1,dns:localhost" -keystore target/tls/server.p12 -storetype PKCS12 \
  -storepass changeit -keypass changeit 2>/dev/null
keytool -exportcert -rfc -alias backend -keystore target/tls/server.p12 -storepass changeit \
  -file target/tls/server.pem 2>/dev/null
keytool -importcert -noprompt -alias backend -file target/tls/server.pem -keystore target/tls/truststore.p12 \
  -storetype PKCS12 -storepass changeit 2>/dev/null
echo "truststore: $PWD/target/tls/truststore.p12 (password changeit)"
exec java -Dbackend.keystore=target/tls/server.p12 -cp "target/classes:$GSON" backend.Backend "$HTTP_PORT" "$TLS_PORT" data
