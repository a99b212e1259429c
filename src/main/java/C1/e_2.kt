package C1

import java.util.concurrent.ExecutorService

/** An executor service under its shrunk name. */
interface e_2 : ExecutorService
