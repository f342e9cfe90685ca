/*
 * Wraps an HTML body fragment in a complete document whose style block holds a light or dark body
 * color rule, followed by an optional style sheet that defaults to STYLE_DEFAULT. Everything is
 * built in a single StringBuilder pass.
 */
package com.bellenor.utils

object Css {
  private const val LIGHT_MODE_COLORS = "body{background-color:#FFFFFF;color:#000000}"
  private const val DARK_MODE_COLORS = "body{background-color:#000000;color:#E0E0E0}"
  private const val STYLE_DEFAULT =
      "body{font-family:Roboto,sans-serif;font-size:15px;padding:10px 0 8px;line-height:1.4;margin:0 16px}p,h1,h2,h3,h4,h5,h6,ul,ol{margin:18px 0}ul ul{margin:0}ol ol{margin:0}figure{margin:6px 0}img{max-width:100%}ul,ol{padding-left:20px}ul li{list-style-type:disc}ul li li{list-style-type:circle}ul li li li{list-style-type:square}ol li{list-style-type:decimal}ol li li{list-style-type:lower-alpha}ol li li li{list-style-type:lower-roman}"

  /**
   * JvmOverloads generates the shorter overloads for Java callers, which then get the same
   * defaults.
   */
  @JvmOverloads
  fun generateHtml(
      body: String?,
      isDarkMode: Boolean = false,
      style: String? = STYLE_DEFAULT
  ): String {
    val sb = StringBuilder()
    sb.append(
        "<!DOCTYPE html PUBLIC \"-//WAPFORUM//DTD XHTML Mobile 1.0//EN\" \"http://www.wapforum.org/DTD/xhtml-mobile10.dtd\">")
        .append("<html>")
        .append("<head>")
        .append("<style>")
    if (isDarkMode) {
      sb.append(DARK_MODE_COLORS)
    } else {
      sb.append(LIGHT_MODE_COLORS)
    }
    // Passing null explicitly drops the default sheet and leaves only the color rule, since the
    // default applies only when the argument is omitted.
    if (style != null) {
      sb.append(style)
    }
    sb.append("</style>")
        .append("</head>")
        .append("<body>")
        .apply {
          // The body is appended verbatim as markup, and a null body yields an empty body element.
          if (body != null) {
            append(body)
          }
        }
        .append("</body>")
        .append("</html>")
    return sb.toString()
  }
}
