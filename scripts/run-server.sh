#!/usr/bin/env bash
# Starts MariaDB and Redis, the remote-services stand-in (port 18090) and the server (port 8080).
set -e
cd "$(dirname "$0")/.."
bash scripts/services.sh
mvn -B -q install -DskipTests
mvn -B -q -pl stubs/remote-services dependency:build-classpath -Dmdep.outputFile=target/classpath.txt
java -cp "stubs/remote-services/target/classes:$(cat stubs/remote-services/target/classpath.txt)" \
  com.tormeria.family.doctor.stubs.RemoteServices &
trap 'kill $! 2>/dev/null' EXIT
java -jar 003_server/target/family-doctor-server-1.0.0-SNAPSHOT.jar
