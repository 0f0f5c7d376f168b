/*
 * Builds an in-memory emoji index from a metadata table parsed out of a byte buffer by
 * MetadataReader. The constructor walks every table entry once. It writes each entry's code point
 * as UTF-16 into a flat char array, two slots per entry, and inserts the entry into a trie keyed
 * by its code point sequence. Lookups follow one child per code point from the root, and the node
 * reached by a complete sequence holds that entry.
 */
package emoji.compat;

import android.graphics.Typeface;
import android.util.SparseArray;

import androidx.core.util.Preconditions;

import java.io.IOException;
import java.nio.ByteBuffer;

import metadata.MetadataTable;

public final class EmojiRegistry {
    private final char[] emojiChars;
    private final MetadataTable metadataList;
    private final TrieNode rootNode;
    private final Typeface typeface;

    private EmojiRegistry(Typeface typeface, MetadataTable metadataTable) {
        this.typeface = typeface;
        this.metadataList = metadataTable;
        // The root gets room for 1024 direct children up front; deeper nodes start with capacity
        // 1.
        this.rootNode = new TrieNode(1024);
        this.emojiChars = new char[metadataTable.listLength() * 2];
        populate(metadataTable);
    }

    private void populate(MetadataTable metadataTable) {
        int count = metadataTable.listLength();
        for (int index = 0; index < count; index++) {
            EmojiMetadataItem emojiMetadata = new EmojiMetadataItem(this, index);
            Character.toChars(emojiMetadata.getCodepoint(), this.emojiChars, index * 2);
            addEmoji(emojiMetadata);
        }
    }

    public static EmojiRegistry create(Typeface typeface, ByteBuffer byteBuffer) throws IOException {
        return new EmojiRegistry(typeface, MetadataReader.read(byteBuffer));
    }

    public char[] getEmojiChars() {
        return this.emojiChars;
    }

    public MetadataTable getMetadataList() {
        return this.metadataList;
    }

    int getMetadataVersion() {
        return this.metadataList.version();
    }

    TrieNode getRootNode() {
        return this.rootNode;
    }

    Typeface getTypeface() {
        return this.typeface;
    }

    void addEmoji(EmojiMetadataItem emojiMetadata) {
        Preconditions.checkNotNull(emojiMetadata, "emoji metadata cannot be null");
        // end is passed as length - 1, an inclusive index, so a single-code-point emoji lands on a
        // direct child of the root.
        Preconditions.checkArgument(emojiMetadata.getCodepointLength() > 0, "invalid metadata codepoint length");
        this.rootNode.addMetadata(emojiMetadata, 0, emojiMetadata.getCodepointLength() - 1);
    }

    static class TrieNode {
        private EmojiMetadataItem emojiMetadata;
        private final SparseArray children;

        private TrieNode() {
            this(1);
        }

        TrieNode(int capacity) {
            this.children = new SparseArray(capacity);
        }

        TrieNode getChild(int codepoint) {
            SparseArray<TrieNode> sparseArray = this.children;
            if (sparseArray == null) {
                return null;
            }
            return sparseArray.get(codepoint);
        }

        final EmojiMetadataItem getEmojiMetadata() {
            return this.emojiMetadata;
        }

        /**
         * Consumes one code point per level: for the sequence [a, b, c], addMetadata(m, 0, 2)
         * creates or reuses children a, b and c and stores m on c. A later entry with the same
         * sequence overwrites the earlier one.
         */
        void addMetadata(EmojiMetadataItem emojiMetadata, int start, int end) {
            TrieNode child = getChild(emojiMetadata.getCodepointAt(start));
            if (child == null) {
                child = new TrieNode();
                this.children.put(emojiMetadata.getCodepointAt(start), child);
            }
            if (end <= start) {
                child.emojiMetadata = emojiMetadata;
            } else {
                child.addMetadata(emojiMetadata, start + 1, end);
            }
        }
    }
}
