package app.config2;

/** The Hilt component of HomeActivity; nothing is injected, so it has no members. */
public interface HomeComponent {
}
