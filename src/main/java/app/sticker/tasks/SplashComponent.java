package app.sticker.tasks;

/** The Hilt component of SplashActivity; nothing is injected, so it has no members. */
public interface SplashComponent {
}
