#!/usr/bin/env bash
# Installs (when missing) and starts MariaDB and a one-node Redis cluster for the server and its tests.
# Safe to run twice.
set -e
if ! dpkg -s mariadb-server redis-server >/dev/null 2>&1; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq mariadb-server redis-server >/dev/null
fi

if ! mariadb-admin ping >/dev/null 2>&1; then
  mkdir -p /run/mysqld && chown mysql:mysql /run/mysqld
  (mariadbd-safe >/dev/null 2>&1 &)
  for i in $(seq 1 30); do mariadb-admin ping >/dev/null 2>&1 && break; sleep 1; done
fi
mariadb -e "CREATE DATABASE IF NOT EXISTS family_doctor DEFAULT CHARACTER SET utf8mb4;
CREATE USER IF NOT EXISTS 'family_doctor'@'localhost' IDENTIFIED BY 'family_doctor';
CREATE USER IF NOT EXISTS 'family_doctor'@'127.0.0.1' IDENTIFIED BY 'family_doctor';
GRANT ALL ON family_doctor.* TO 'family_doctor'@'localhost';
GRANT ALL ON family_doctor.* TO 'family_doctor'@'127.0.0.1';"

if ! redis-cli -p 7000 ping >/dev/null 2>&1; then
  mkdir -p /tmp/redis-7000
  redis-server --port 7000 --bind 127.0.0.1 --cluster-enabled yes --dir /tmp/redis-7000 \
    --cluster-config-file nodes-7000.conf --daemonize yes >/dev/null
  for i in $(seq 1 30); do redis-cli -p 7000 ping >/dev/null 2>&1 && break; sleep 1; done
fi
if ! redis-cli -p 7000 cluster info | grep -q 'cluster_state:ok'; then
  redis-cli -p 7000 cluster addslots $(seq 0 16383) >/dev/null || true
  for i in $(seq 1 30); do redis-cli -p 7000 cluster info | grep -q 'cluster_state:ok' && break; sleep 1; done
fi
echo "services: mariadb and redis (cluster, port 7000) are up"
