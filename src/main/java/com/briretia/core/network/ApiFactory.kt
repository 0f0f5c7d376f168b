package com.briretia.core.network

/** The repositories that import the API factory from core get the app's one (app.network2.ApiFactory). */
typealias ApiFactory = app.network2.ApiFactory
