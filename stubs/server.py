#!/usr/bin/env python3
"""Stand-in for the app's web service and radio stream, which can't be had here.

Web service, port 80 (app.bayan-portal.example, bayan-portal.example):
  /JSON/CreateJson.asp             the bayans feed: catalogue.json
  /JSON/JsonSearch.asp?sl=KEYWORD&sid=N[&lid=L]
                                   the bayans of the N-th shaykh (1-based) of the catalogue whose
                                   title holds KEYWORD, any case; lid=1 Urdu only, lid=2 English
                                   only: {"bayaans": [{shaykh, language, title, url, date,
                                   duration}]}, an empty list when nothing matches
  /get_azkar/                      the azkar feed: azkar.json
  any other path                   the file of that name under files/, else 404
Radio stream, port 8449 (stream.example): a shoutcast-style header, then the bytes of
stream.mp3 over and over until the client closes or STREAM_BOUND bytes have gone. A request
with "Icy-MetaData: 1" gets an icy-metaint header and a metadata block after every
META_INTERVAL audio bytes, as shoutcast servers do.

It listens on 127.0.0.1 only; the JVM's hosts file (stubs/hosts) points those hosts here.
Start it with: python3 stubs/server.py   (as root, for port 80)
"""
import json
import os
import socketserver
import threading
import time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, unquote, urlsplit

HERE = os.path.dirname(os.path.abspath(__file__))
FILES = os.path.join(HERE, "files")
LANGUAGES = {"1": "Urdu", "2": "English"}
STREAM_BOUND = 1 << 20
STREAM_CHUNK = 4096
META_INTERVAL = 8192
META = b"StreamTitle='Tawabeen Radio';"
META_BLOCK = bytes([(len(META) + 15) // 16]) + META.ljust((len(META) + 15) // 16 * 16, b"\0")


def read(name):
    with open(os.path.join(HERE, name), "rb") as f:
        return f.read()


def search(keyword, sid, lid):
    shaykhs = json.loads(read("catalogue.json"))["bayaans"]["Shaykh"]
    if not 1 <= sid <= len(shaykhs):
        return []
    shaykh = shaykhs[sid - 1]
    found = []
    for language in shaykh["language"]:
        if lid is not None and language["name"] != LANGUAGES.get(lid):
            continue
        for category in language["category"]:
            for bayan in category["bayaan"]:
                if keyword.lower() in bayan["title"].lower():
                    found.append({"shaykh": shaykh["name"], "language": language["name"],
                                  "title": bayan["title"], "url": bayan["url"],
                                  "date": bayan["date"], "duration": bayan["duration"]})
    return found


class WebService(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        if url.path == "/JSON/CreateJson.asp":
            self.answer(read("catalogue.json"), "application/json")
        elif url.path == "/JSON/JsonSearch.asp":
            query = parse_qs(url.query)
            try:
                sid = int(query["sid"][0])
            except (KeyError, ValueError):
                self.send_error(400, "sid missing")
                return
            lid = query.get("lid", [None])[0]
            found = search(query.get("sl", [""])[0], sid, lid)
            self.answer(json.dumps({"bayaans": found}).encode("utf-8"), "application/json")
        elif url.path == "/get_azkar/":
            self.answer(read("azkar.json"), "application/json")
        else:
            path = os.path.realpath(os.path.join(FILES, unquote(url.path).lstrip("/")))
            if not path.startswith(FILES + os.sep) or not os.path.isfile(path):
                self.send_error(404)
                return
            with open(path, "rb") as f:
                self.answer(f.read(), "application/octet-stream")

    def answer(self, body, content_type):
        self.send_response(200)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


class RadioStream(socketserver.StreamRequestHandler):
    def handle(self):
        metadata = False
        for _ in range(100):  # the request's header lines, up to the blank one
            line = self.rfile.readline(8192)
            if line in (b"\r\n", b"\n", b""):
                break
            name, _, value = line.partition(b":")
            metadata |= name.strip().lower() == b"icy-metadata" and value.strip() == b"1"
        audio = read("stream.mp3")
        try:
            self.wfile.write(b"ICY 200 OK\r\nicy-name: Tawabeen Radio\r\n"
                             b"content-type: audio/mpeg\r\nicy-br: 128\r\n"
                             + (b"icy-metaint: %d\r\n" % META_INTERVAL if metadata else b"")
                             + b"\r\n")
            sent = 0
            while sent < STREAM_BOUND:
                offset = sent % len(audio)
                chunk = audio[offset:offset + min(STREAM_CHUNK, META_INTERVAL - sent % META_INTERVAL)]
                self.wfile.write(chunk)
                sent += len(chunk)
                if metadata and sent % META_INTERVAL == 0:
                    self.wfile.write(META_BLOCK)
                self.wfile.flush()
                time.sleep(0.05)
        except (BrokenPipeError, ConnectionResetError):
            pass


class StreamServer(socketserver.ThreadingTCPServer):
    allow_reuse_address = True
    daemon_threads = True


def main():
    web = ThreadingHTTPServer(("127.0.0.1", 80), WebService)
    web.daemon_threads = True
    radio = StreamServer(("127.0.0.1", 8449), RadioStream)
    threading.Thread(target=radio.serve_forever, daemon=True).start()
    print("stand-in: web service on 127.0.0.1:80, radio stream on 127.0.0.1:8449", flush=True)
    web.serve_forever()


if __name__ == "__main__":
    main()
