#!/usr/bin/env python3
# Writes the binary files of the stand-in content bucket (stubs/catalogue), beside this script:
# for each book, its annotated text <id>/<id>.bin (kotlinx ProtoBuf of cymeria.models.AnnotatedBook,
# as app/book2's BookStorage reads it), one audio track a section <id>/<id>_<n>.m4a (a short WAV
# tone: the player sniffs the format, the path is the one app/bookdata/StoragePaths.kt asks for)
# and its cover <id>/<id>_high_res.webp (a plain solid-colour PNG, which the image loader decodes).
import math, os, struct, wave, zlib, io

SECONDS = 2  # each section's track
BOOKS = {
    "b1": ("The Lighthouse Keeper", "Ann Field", (0x2F, 0x45, 0x78), [
        ("Chapter 1", "The lamp was lit at dusk. Ada climbed the hundred steps and wound the clock."),
        ("Chapter 2", "A ship came close in the fog. The light turned, and the ship turned with it."),
    ]),
    "b2": ("Red Harbour", "Tom Reyes", (0x8A, 0x2B, 0x2B), [
        ("Chapter 1", "The harbour was red at sunrise. Nobody had seen the boat leave."),
        ("Chapter 2", "The key was under the net. The boat had never left at all."),
    ]),
    "b3": ("A Walk in the Woods", "Mia Stone", (0x2E, 0x6B, 0x3F), [
        ("Chapter 1", "The path began at the old gate. Birds sang in the tall pines."),
        ("Chapter 2", "By noon the path reached the lake, still and green as glass."),
    ]),
}


def varint(n):
    out = bytearray()
    while True:
        byte = n & 0x7F
        n >>= 7
        out.append(byte | (0x80 if n else 0))
        if not n:
            return bytes(out)


def field(number, payload):  # a length-delimited field: string or message
    return varint(number << 3 | 2) + varint(len(payload)) + payload


def mapping(seconds, index):  # AudioTextMapping: 1 positionSeconds (double), 2 characterIndex
    return varint(1 << 3 | 1) + struct.pack("<d", seconds) + varint(2 << 3) + varint(index)


def section(name, text):  # AnnotatedSection: 1 name, 2 text, 3 audioTextMappings; the text spans the track
    marks = [(SECONDS * i / 4, len(text) * i // 4) for i in range(4)]
    return field(1, name.encode()) + field(2, text.encode()) + b"".join(field(3, mapping(*m)) for m in marks)


def tone(hertz):  # 8 kHz, 8-bit mono
    samples = bytes(128 + int(60 * math.sin(2 * math.pi * hertz * i / 8000)) for i in range(8000 * SECONDS))
    buffer = io.BytesIO()
    with wave.open(buffer, "wb") as w:
        w.setnchannels(1)
        w.setsampwidth(1)
        w.setframerate(8000)
        w.writeframes(samples)
    return buffer.getvalue()


def png(colour, width=200, height=300):
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    rows = b"".join(b"\0" + bytes(colour) * width for _ in range(height))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", width, height, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(rows, 9)) + chunk(b"IEND", b""))


here = os.path.dirname(os.path.abspath(__file__))
for book_id, (title, author, colour, sections) in BOOKS.items():
    folder = os.path.join(here, book_id)
    os.makedirs(folder, exist_ok=True)
    book = field(1, book_id.encode()) + field(2, title.encode()) + field(3, author.encode())
    book += b"".join(field(4, section(*s)) for s in sections)
    with open(os.path.join(folder, book_id + ".bin"), "wb") as f:
        f.write(book)
    for n in range(len(sections)):
        with open(os.path.join(folder, "%s_%d.m4a" % (book_id, n)), "wb") as f:
            f.write(tone(440 + 110 * n))
    with open(os.path.join(folder, book_id + "_high_res.webp"), "wb") as f:
        f.write(png(colour))
