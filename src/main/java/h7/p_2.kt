package h7

typealias p_2<P1, P2, R> = Function2<P1, P2, R>
