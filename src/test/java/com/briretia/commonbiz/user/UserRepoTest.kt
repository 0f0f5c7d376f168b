package com.briretia.commonbiz.user

import app.db.UserDao
import app.storage3.MmkvManager
import com.briretia.commonbiz.application.BaseApplication
import com.briretia.paylater.AppHostRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppHostRunner::class)
class UserRepoTest {

    /** User session: a user stored by an earlier run is restored when the repo is built, and logout forgets it. */
    @Test
    fun storedUserIsRestoredAndLogoutClearsIt() {
        val app = RuntimeEnvironment.getApplication() as BaseApplication
        MmkvManager.getInstance().openMmkv("userinfo").encode("USERINFO", """{"userId":"u-42"}""")
        val userDao = UserRepo::class.java.getDeclaredField("userDao").apply { isAccessible = true }.get(app.userRepo) as UserDao
        val repo = UserRepo(app.apiFactory, userDao, app.globalConfigUtil)
        assertEquals("u-42", repo.getUserInfo()?.userId)
        // No global config was fetched (the backend is unreachable): the session is not logged in yet.
        assertFalse(repo.isLoggedIn())

        repo.logout()
        assertNull(repo.getUserInfo())
        assertNull(UserRepo(app.apiFactory, userDao, app.globalConfigUtil).getUserInfo())
    }
}
