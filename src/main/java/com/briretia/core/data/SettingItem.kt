package com.briretia.core.data

/** The space between two sections of a settings list (SpaceItemProvider draws it). */
class SettingItem
