// Stand-in for the database reference holder that LazyFactory's fallback kind copies: only lets that
// copy compile.
package C

class e_2(val kind: Int)
