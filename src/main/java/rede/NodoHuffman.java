/*
 * Node shared by the Huffman tree and the priority queue: esq and dir link tree children, prox and
 * ant link neighbours in the doubly linked queue, and codeword holds the bit path assigned later.
 */
package rede;

public class NodoHuffman {
	
    /**
     * An empty valor marks an internal node built from two merged nodes; a leaf holds a single
     * character.
     */
    public String valor;
    /**
     * For an internal node this is the sum of its two children's frequencies.
     */
    public int frequencia;
    private NodoHuffman esq;
    private NodoHuffman dir;
    private NodoHuffman prox;
    private NodoHuffman ant;
    public String codeword;
    
    // Contrutor
    public NodoHuffman(String nodo, int freq){
        valor = nodo;
        frequencia = freq;
        esq = null;
        dir = null;
        prox = null;
        ant = null;
        // Stays empty until codeword generation; a tree with a single leaf gives that leaf "0".
        codeword = "";
    }

    // seta as 4 possíveis referências dos nodos vizinhos
    public void setEsq(NodoHuffman nodo){
        esq = nodo;
    }
    public void setDir(NodoHuffman nodo){
        dir = nodo;
    }
    public void setProx(NodoHuffman nodo){
        prox = nodo;
    }
    public void setAnt(NodoHuffman nodo){
        ant = nodo;
    }

    // retorna as 4 possíveis referências dos nodos vizinhos
    public NodoHuffman getEsq(){
        return esq;
    }
    public NodoHuffman getDir(){
        return dir;
    }
    public NodoHuffman getProx(){
        return prox;
    }
    public NodoHuffman getAnt(){
        return ant;
    }
}
