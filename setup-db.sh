#!/bin/sh
# Sets up the time tracker's database on this machine: installs MariaDB (Debian's mariadb-server)
# where it is missing, starts it on localhost, and creates the database, the user of config.ini,
# the schema and the sample rows. Running it again resets the sample rows.
set -e
cd "$(dirname "$0")"
if ! command -v mariadb >/dev/null; then
	apt-get update -q
	DEBIAN_FRONTEND=noninteractive apt-get install -y -q mariadb-server
fi
mariadb-admin ping >/dev/null 2>&1 || service mariadb start
user=$(sed -n 's/^user *= *//p' config.ini)
password=$(sed -n 's/^password *= *//p' config.ini)
mariadb <<SQL
create database if not exists timetracker;
create user if not exists '$user'@'localhost' identified by '$password';
grant all on timetracker.* to '$user'@'localhost';
SQL
mariadb timetracker < src/main/resources/db/schema.sql
mariadb timetracker < src/main/resources/db/sample.sql
