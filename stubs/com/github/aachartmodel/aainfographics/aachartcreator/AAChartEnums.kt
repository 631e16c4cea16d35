// Stands in for AAChartCore-Kotlin (com.github.aachartmodel.aainfographics), which no registry here serves:
// the chart types, dash styles and alignments, each with the option value the library writes.
package com.github.aachartmodel.aainfographics.aachartcreator

enum class AAChartType(val value: String) {
    Column("column"),
    Bar("bar"),
    Area("area"),
    Areaspline("areaspline"),
    Line("line"),
    Spline("spline"),
    Scatter("scatter"),
}

enum class AAChartLineDashStyleType(val value: String) {
    Solid("Solid"),
    ShortDash("ShortDash"),
    ShortDot("ShortDot"),
    ShortDashDot("ShortDashDot"),
    ShortDashDotDot("ShortDashDotDot"),
    Dot("Dot"),
    Dash("Dash"),
    LongDash("LongDash"),
    DashDot("DashDot"),
    LongDashDot("LongDashDot"),
    LongDashDotDot("LongDashDotDot"),
}

enum class AAChartAlignType(val value: String) {
    Left("left"),
    Center("center"),
    Right("right"),
}
