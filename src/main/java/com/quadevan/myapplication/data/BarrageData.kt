package com.quadevan.myapplication.data

/**
 * One barrage item: its text, its kind, and its place in the list, which picks its icon.
 */
class BarrageData(val content: String, val type: Int, val pos: Int)
