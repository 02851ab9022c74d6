package me.yokeyword.fragmentation;

/**
 * Stand-in for the Fragmentation library's fragment type, which no registry serves. The project
 * names it only as a parameter type, so it declares nothing.
 */
public interface ISupportFragment {
}
