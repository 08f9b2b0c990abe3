/*
 * Keeps each of Fresco's native memory chunks as a Java byte array in a static map sorted by start
 * address, so NativeMemoryChunk runs under Robolectric. nativeAllocate hands out increasing
 * addresses, and every copy or read maps an address to a chunk and an offset through at(). at()
 * throws for an address that lies in no live chunk. All methods share that one map.
 */
package com.example.administrator.jufuyuan;

import java.util.Map;
import java.util.TreeMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Pure-Java stand-in for Fresco 0.9's libmemchunk natives (its .so files are ARM-only),
 * so the image pipeline can buffer downloaded bytes under Robolectric.
 * "Pointers" are fake addresses; each allocation gets its own range.
 */
@Implements(className = "com.facebook.imagepipeline.memory.NativeMemoryChunk", isInAndroidSdk = false)
public class ShadowNativeMemoryChunk {
    private static final TreeMap<Long, byte[]> CHUNKS = new TreeMap<>();
    private static long next = 1L << 20;

    /**
     * floorEntry takes the chunk with the greatest start at or below addr, and an offset up to the
     * chunk's length passes. For a 10-byte chunk at 1048576, address 1048586 passes and 1048587
     * throws. Because of the 4096-byte gap, an address inside a freed chunk fails too.
     */
    private static synchronized Map.Entry<Long, byte[]> at(long addr) {
        Map.Entry<Long, byte[]> e = CHUNKS.floorEntry(addr);
        if (e == null || addr - e.getKey() > e.getValue().length) {
            throw new IllegalStateException("bad address " + addr);
        }
        return e;
    }

    @Implementation
    protected static synchronized long nativeAllocate(int size) {
        long addr = next;
        next += size + 4096;
        CHUNKS.put(addr, new byte[size]);
        return addr;
    }

    @Implementation
    protected static synchronized void nativeFree(long addr) {
        CHUNKS.remove(addr);
    }

    @Implementation
    protected static void nativeCopyToByteArray(long addr, byte[] dst, int dstOff, int count) {
        Map.Entry<Long, byte[]> e = at(addr);
        System.arraycopy(e.getValue(), (int) (addr - e.getKey()), dst, dstOff, count);
    }

    @Implementation
    protected static void nativeCopyFromByteArray(long addr, byte[] src, int srcOff, int count) {
        Map.Entry<Long, byte[]> e = at(addr);
        System.arraycopy(src, srcOff, e.getValue(), (int) (addr - e.getKey()), count);
    }

    @Implementation
    protected static void nativeMemcpy(long dst, long src, int count) {
        Map.Entry<Long, byte[]> d = at(dst);
        Map.Entry<Long, byte[]> s = at(src);
        System.arraycopy(s.getValue(), (int) (src - s.getKey()), d.getValue(), (int) (dst - d.getKey()), count);
    }

    @Implementation
    protected static byte nativeReadByte(long addr) {
        Map.Entry<Long, byte[]> e = at(addr);
        return e.getValue()[(int) (addr - e.getKey())];
    }
}
