package addcharacter;

/** The Hilt component of AddCharacterActivity; nothing is injected, so it has no members. */
public interface AddCharacterComponent {
}
