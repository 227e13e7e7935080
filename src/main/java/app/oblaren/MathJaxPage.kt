package app.oblaren

object MathJaxPage {
    /** A page showing the [body] HTML, its TeX typeset by MathJax (loaded from a CDN). */
    @JvmStatic
    fun buildHtml(body: String): String = """
        <!DOCTYPE html>
        <html>
        <head>
            <meta charset="utf-8">
            <meta name="viewport" content="width=device-width, initial-scale=1.0">
            <script src="https://cdnjs.cloudflare.com/ajax/libs/mathjax/3.2.2/es5/tex-mml-chtml.js" async></script>
            <style>body { margin: 0; font-family: sans-serif; font-size: 16px; color: #1F2E59; } img { max-width: 100%; }</style>
        </head>
        <body>$body</body>
        </html>
    """.trimIndent()
}
