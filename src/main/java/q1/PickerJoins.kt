package q1

/** The type of the composer's empty slot marker (Composer.Empty, q1.m_2.a). */
typealias f_2 = Any
