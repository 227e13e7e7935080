// Stand-in for the KClass wrapper that LazyFactory's kind 5 copy hands the descriptor: only lets that
// copy compile.
package D2

class c_2
