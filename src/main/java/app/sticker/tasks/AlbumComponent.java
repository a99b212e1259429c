package app.sticker.tasks;

/** The Hilt component of AlbumActivity; nothing is injected, so it has no members. */
public interface AlbumComponent {
}
