package com.briretia.bsdiff

import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Test

class PatchUtilsTest {

    /** Binary patch: a patch made from the old to the new package rebuilds the new package from the old one byte for byte. */
    @Test
    fun patchRebuildsNewPackageFromOld() {
        val dir = Files.createTempDirectory("bsdiff").toFile()
        val old = File(dir, "old.zip").apply { writeText("index.html v1 <body>hello</body>".repeat(40)) }
        val new = File(dir, "new.zip").apply { writeText("index.html v2 <body>hello, world</body>".repeat(40)) }
        val utils = PatchUtils()
        utils.test(old.path, new.path, File(dir, "p.patch").path)
        utils.patch(old.path, File(dir, "p.patch").path, File(dir, "merged.zip").path)
        assertEquals(new.readText(), File(dir, "merged.zip").readText())
        dir.deleteRecursively()
    }
}
