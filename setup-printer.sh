#!/bin/sh
# Gives a machine without a printer one: Debian's CUPS with its PDF printer (printer-driver-cups-pdf)
# as the default printer, so printed reports land as PDF files in ~/PDF. cups-bsd brings the lpr
# that Java's printing hands its jobs to.
set -e
if ! command -v cupsd >/dev/null || ! command -v lpr >/dev/null || [ ! -d /usr/share/ppd/cups-pdf ]; then
	apt-get update -q
	DEBIAN_FRONTEND=noninteractive apt-get install -y -q cups cups-bsd printer-driver-cups-pdf
fi
lpstat -r | grep -q "scheduler is running" || service cups start
lpstat -p PDF >/dev/null 2>&1 || lpadmin -p PDF -E -v cups-pdf:/ -m lsb/usr/cups-pdf/CUPS-PDF_opt.ppd
lpadmin -d PDF
