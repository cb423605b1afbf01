/*
 * Rewrites the displacement of call or branch-with-link instructions in a byte buffer, adding each
 * instruction's stream position when encoding and subtracting it when decoding, so the same filter
 * with the flag flipped restores the input. The type field picks the instruction set and ip tracks
 * the stream position. Each filter call converts only whole instructions, advances ip by the bytes
 * it consumed and returns that count, so a caller must carry the unconsumed tail into the next
 * call to keep positions aligned.
 */
package app.consent;

import filter.ByteFilter;

import options.FilterOptions;

/**
 * Converts relative branch targets in machine code to absolute ones and back; the instruction set is chosen by type.
 */
public final class BranchFilter implements ByteFilter {
    public final boolean encoding;
    /**
     * Stream position credited to buf[off] on the next call; filter adds the consumed byte count
     * after each pass, so positions stay continuous across calls.
     */
    public int ip;
    /**
     * 1 selects ARM, 2 Thumb, 3 PowerPC, and any other value, including the 0 set from options,
     * takes the SPARC path.
     */
    public final int type;

    /**
     * Uses the SPARC path and starts counting positions at the configured start offset.
     */
    public BranchFilter(boolean encoding, FilterOptions options) {
        this.type = 0;
        this.encoding = encoding;
        this.ip = options.startOffset;
    }

    /**
     * Seeds ip with 4 for Thumb and 8 for every other type, so each computed position runs that
     * many bytes ahead of the instruction's own offset; on ARM, an instruction at buffer offset 0
     * is treated as being at 8.
     */
    public BranchFilter(boolean encoding, int type) {
        this.type = type;
        switch (type) {
            case 2:
                this.encoding = encoding;
                this.ip = 4;
                return;
            default:
                this.encoding = encoding;
                this.ip = 8;
                return;
        }
    }

    /**
     * The third argument is ignored; positions start at 0.
     */
    public BranchFilter(boolean encoding, int type, int extra) {
        this.type = type;
        this.encoding = encoding;
        this.ip = 0;
    }

    /**
     * Scans buf from off in instruction-sized steps and stops once fewer than four bytes remain,
     * so the return can be less than len. With off 0 and len 10 on ARM, the words at 0 and 4 are
     * converted, 8 is returned and the last two bytes are left for the caller. Input shorter than
     * four bytes returns 0 and leaves ip unchanged.
     */
    @Override
    public final int filter(int off, int len, byte[] buf) {
        int processed;
        int mode = this.type;
        boolean enc = this.encoding;
        switch (mode) {
            // ARM BL instructions
            case 1:
                int armEnd = (off + len) - 4;
                int armPos = off;
                while (armPos <= armEnd) {
                    // A BL word is recognised by a top byte of 235. Bytes 0 to 2 hold a
                    // little-endian 24-bit word count, shifted left by 2 into a byte displacement.
                    // Encoding with ip 8 at offset 0: field 1 gives 4, plus 8 is 12, stored as 3;
                    // decoding 3 gives 12, minus 8 is 4, stored back as 1.
                    if ((buf[armPos + 3] & 255) == 235) {
                        int armHigh = buf[armPos + 2] & 255;
                        armHigh = (armHigh << 16) | ((buf[armPos + 1] & 255) << 8);
                        int armOffset = (buf[armPos] & 255) | armHigh;
                        int armSrc = armOffset << 2;
                        int armPc = (this.ip + armPos) - off;
                        int armDest = (enc ? armPc + armSrc : armSrc - armPc) >>> 2;
                        // Only the three displacement bytes are written back, so the top byte is
                        // kept and the result is cut to 24 bits.
                        buf[armPos + 2] = (byte) (armDest >>> 16);
                        buf[armPos + 1] = (byte) (armDest >>> 8);
                        buf[armPos] = (byte) armDest;
                    }
                    armPos += 4;
                }
                processed = armPos - off;
                this.ip += processed;
                break;
            // ARM Thumb BL instruction pairs
            case 2:
                int thumbEnd = (off + len) - 4;
                int thumbPos = off;
                while (thumbPos <= thumbEnd) {
                    int thumbFirst = thumbPos + 1;
                    // The high bytes of the two halfwords, masked with 248, must equal 240 and 248
                    // respectively; together the pair carries a 22-bit halfword count.
                    if ((buf[thumbFirst] & 248) == 240) {
                        int thumbSecond = thumbPos + 3;
                        if ((buf[thumbSecond] & 248) == 248) {
                            // Bits 19-21 come from byte 1, bits 11-18 from byte 0, bits 8-10 from
                            // byte 3 and bits 0-7 from byte 2. The count is doubled into bytes
                            // before the position is applied and halved afterwards.
                            int thumbPart1 = (buf[thumbFirst] & 7) << 19;
                            int thumbPart2 = ((buf[thumbPos] & 255) << 11) | thumbPart1;
                            int thumbPart3 = ((buf[thumbSecond] & 7) << 8) | thumbPart2;
                            int thumbLow = thumbPos + 2;
                            int thumbOffset = (buf[thumbLow] & 255) | thumbPart3;
                            int thumbSrc = thumbOffset << 1;
                            int thumbPc = (this.ip + thumbPos) - off;
                            int thumbDest = (enc ? thumbPc + thumbSrc : thumbSrc - thumbPc) >>> 1;
                            buf[thumbFirst] = (byte) (240 | ((thumbDest >>> 19) & 7));
                            buf[thumbPos] = (byte) (thumbDest >>> 11);
                            buf[thumbSecond] = (byte) (((thumbDest >>> 8) & 7) | 248);
                            buf[thumbLow] = (byte) thumbDest;
                            // After a conversion the loop also skips the second halfword, moving 4
                            // bytes in all; otherwise it steps 2, so a pair starting at any
                            // halfword is found.
                            thumbPos = thumbLow;
                        }
                    }
                    thumbPos += 2;
                }
                processed = thumbPos - off;
                this.ip += processed;
                break;
            // PowerPC "bl" instructions
            case 3:
                int ppcEnd = (off + len) - 4;
                int ppcPos = off;
                while (ppcPos <= ppcEnd) {
                    // Only words whose first byte's top six bits match 72 and whose last byte ends
                    // in the bit pattern 01 are rewritten.
                    if ((buf[ppcPos] & 252) == 72) {
                        if ((buf[ppcPos + 3] & 3) == 1) {
                            int ppcMid = (buf[ppcPos + 1] & 255) << 16;
                            int ppcLow = (buf[ppcPos + 2] & 255) << 8;
                            // The 26-bit big-endian field is used as a byte displacement with its
                            // low two bits masked off, so no shifting is needed.
                            int ppcHigh = ((buf[ppcPos] & 3) << 24) | ppcMid | ppcLow;
                            int ppcTail = (buf[ppcPos + 3] & 255) & (-4);
                            int ppcSrc = ppcHigh | ppcTail;
                            int ppcPc = (this.ip + ppcPos) - off;
                            // Decoding subtracts the position by negating it before the shared
                            // addition.
                            if (!enc) {
                                ppcPc = -ppcPc;
                            }
                            int ppcDest = ppcSrc + ppcPc;
                            buf[ppcPos] = (byte) (((ppcDest >>> 24) & 3) | 72);
                            buf[ppcPos + 1] = (byte) (ppcDest >>> 16);
                            buf[ppcPos + 2] = (byte) (ppcDest >>> 8);
                            // The first byte keeps its opcode bits and the last byte keeps its low
                            // two bits, so only the displacement changes.
                            buf[ppcPos + 3] = (byte) ((buf[ppcPos + 3] & 3) | ppcDest);
                        }
                    }
                    ppcPos += 4;
                }
                processed = ppcPos - off;
                this.ip += processed;
                break;
            // SPARC call instructions
            default:
                int sparcLimit = off + len;
                int sparcEnd = sparcLimit - 4;
                int sparcPos = off;
                while (sparcPos <= sparcEnd) {
                    int sparcFirst = buf[sparcPos] & 255;
                    // Matches a word whose bits 22 to 29 are all zeros (first byte 64) or all ones
                    // (first byte 127), so only displacements that fit in 23 signed bits are
                    // rewritten.
                    if ((sparcFirst == 64 && (buf[sparcPos + 1] & 192) == 0) || (sparcFirst == 127 && (buf[sparcPos + 1] & 192) == 192)) {
                        int sparcMid = (buf[sparcPos + 1] & 255) << 16;
                        int sparcLow = (buf[sparcPos + 2] & 255) << 8;
                        int sparcHigh = sparcMid | ((buf[sparcPos] & 255) << 24) | sparcLow;
                        // Shifting left by 2 drops the two top bits of the word and turns the word
                        // count into a byte displacement.
                        int sparcDest = (sparcHigh | (buf[sparcPos + 3] & 255)) << 2;
                        int sparcPc = (this.ip + sparcPos) - off;
                        if (enc) {
                            int sparcSum = sparcDest + sparcPc;
                            sparcDest = sparcSum >>> 2;
                        } else {
                            sparcDest = (sparcDest - sparcPc) >>> 2;
                        }
                        // keep the low 22 bits, sign-extend bit 22 and restore the call opcode
                        sparcDest = (sparcDest & 4194303) | (((0 - ((sparcDest >>> 22) & 1)) << 22) & 1073741823) | 1073741824;
                        buf[sparcPos] = (byte) (sparcDest >>> 24);
                        buf[sparcPos + 1] = (byte) (sparcDest >>> 16);
                        buf[sparcPos + 2] = (byte) (sparcDest >>> 8);
                        buf[sparcPos + 3] = (byte) sparcDest;
                    }
                    sparcPos += 4;
                }
                processed = sparcPos - off;
                this.ip += processed;
                break;
        }
        return processed;
    }
}
