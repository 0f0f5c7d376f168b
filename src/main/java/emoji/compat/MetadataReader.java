/*
 * Locates the emoji metadata table inside the bytes of a ByteBuffer and gives
 * MetadataTable.fromBuffer a buffer positioned at its start. read works on a duplicate, so the
 * caller's buffer keeps its own position and byte order, and wraps it in a big-endian reader.
 * findMetadataTable then walks the table directory to the 'meta' table, and that table's entries
 * to the emoji one. Too many tables, no 'meta' table or no emoji entry each end in an IOException
 * with the same message.
 */
package emoji.compat;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import metadata.MetadataTable;

abstract class MetadataReader {

    private interface Reader {
        long getPosition();

        int readInt();

        int readUnsignedShort();

        long readUnsignedInt();

        void skip(int count);
    }

    private static class TableRecord {
        private final long length;
        private final long offset;

        TableRecord(long offset, long length) {
            this.offset = offset;
            this.length = length;
        }

        long getOffset() {
            return this.offset;
        }
    }

    private static TableRecord findMetadataTable(Reader reader) throws IOException {
        boolean found;
        // Skips the 4 bytes before the table count; the 6 bytes skipped after it finish the
        // header.
        reader.skip(4);
        int tableCount = reader.readUnsignedShort();
        // More than 100 tables is rejected before any record is read.
        if (tableCount > 100) {
            throw new IOException("Cannot read metadata.");
        }
        reader.skip(6);
        long metaOffset = -1;
        int tableIndex = 0;
        while (true) {
            if (tableIndex >= tableCount) {
                found = false;
                break;
            }
            // Each directory record is 16 bytes: tag, 4 skipped bytes, offset, 4 skipped bytes.
            int tag = reader.readInt();
            reader.skip(4);
            metaOffset = reader.readUnsignedInt();
            reader.skip(4);
            // 1835365473 is the 'meta' table tag
            if (1835365473 == tag) {
                found = true;
                break;
            }
            tableIndex++;
        }
        if (!found) {
            throw new IOException("Cannot read metadata.");
        }
        // metaOffset counts from the start of the buffer, so the skip is its distance from the
        // current position.
        reader.skip((int) (metaOffset - reader.getPosition()));
        // Skips the 12 bytes before the entry count; each entry after it is 12 bytes: tag, data
        // offset, data length.
        reader.skip(12);
        long entryCount = reader.readUnsignedInt();
        for (int entryIndex = 0; entryIndex < entryCount; entryIndex++) {
            int tag = reader.readInt();
            long dataOffset = reader.readUnsignedInt();
            long dataLength = reader.readUnsignedInt();
            // 1164798569 and 1701669481 are the 'Emji' and 'emji' tags
            if (1164798569 == tag || 1701669481 == tag) {
                // Data offsets count from the meta table, so the start is metaOffset + dataOffset;
                // for 1000 and 48 the emoji data starts at byte 1048.
                return new TableRecord(metaOffset + dataOffset, dataLength);
            }
        }
        // Reached when no entry carries either emoji tag, including when the entry count is 0.
        throw new IOException("Cannot read metadata.");
    }

    static MetadataTable read(ByteBuffer byteBuffer) throws IOException {
        ByteBuffer buffer = byteBuffer.duplicate();
        // Moves a copy of the buffer to the start of the emoji metadata table
        ((Buffer) buffer).position((int) findMetadataTable(new ByteBufferReader(buffer)).getOffset());
        return MetadataTable.fromBuffer(buffer);
    }

    /**
     * Keeps the low 32 bits as a non-negative long, so an int of -1 becomes 4294967295.
     */
    static long toUnsignedLong(int value) {
        return value & 4294967295L;
    }

    /**
     * Drops sign extension, so a short of -1 becomes 65535.
     */
    static int toUnsignedInt(short value) {
        return value & 65535;
    }

    private static class ByteBufferReader implements Reader {
        private final ByteBuffer buffer;

        ByteBufferReader(ByteBuffer byteBuffer) {
            this.buffer = byteBuffer;
            // Switches the wrapped buffer to big-endian, so every read below takes the high byte
            // first.
            byteBuffer.order(ByteOrder.BIG_ENDIAN);
        }

        @Override
        public int readInt() {
            return this.buffer.getInt();
        }

        @Override
        public void skip(int count) {
            // The Buffer cast makes the call bind to Buffer.position(int) rather than ByteBuffer's
            // covariant override; a negative count moves backwards.
            ByteBuffer byteBuffer = this.buffer;
            ((Buffer) byteBuffer).position(byteBuffer.position() + count);
        }

        @Override
        public long readUnsignedInt() {
            return MetadataReader.toUnsignedLong(this.buffer.getInt());
        }

        @Override
        public long getPosition() {
            return this.buffer.position();
        }

        @Override
        public int readUnsignedShort() {
            return MetadataReader.toUnsignedInt(this.buffer.getShort());
        }
    }
}
