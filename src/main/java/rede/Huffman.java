package rede;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a Huffman tree from a phrase and encodes and decodes with it. Left branches add "0",
 * right branches add "1".
 */
public class Huffman {
    // lista que armazena o alfabeto a ser codificado 
    //(contendo apenas os caracteres que são folhas)
    private List alfabeto;
    // lista que armazena os nodos folha do alfabeto
    private List nodosAlfabeto;
    // quantidade de símbolos
    private int numSimbolos;
    // frase a partir da qual os códigos de Huffman serão gerados
    private String texto;
    // texto binário gerado pela codificação de Huffman
    protected String bin;
    // a partir da análise da frase a ser codificada, uma fila de prioridades é 
    // montada contendo os caracteres da mesma, que servirão para a construção
    // da Árvore de Huffman
    private FilaDePrioridade filaPrioridade;

    // contrutor à partir de uma frase
    public Huffman(String frase){
        // uma frase é atribuída ao algoritmo de Huffman
        texto = frase;
        // um alfabeto(vetor de String) referente aos caracteres(nodos folha) presentes é criado
        alfabeto = new ArrayList();
        // lista dos nodos folha do alfabeto
        nodosAlfabeto = new ArrayList();
        // uma fila de prioridades é criada a partir de uma frase
        // com cada caractere dessa frase ordenado de maneira crescente
        // de acordo com a frequência de ocorrência
        filaPrioridade = new FilaDePrioridade(frase);
        // define-se o número de símbolos
        numSimbolos = filaPrioridade.getSize();
        // esse for a seguir é a construção da Árvore de Huffman
        // caso a fila de prioridades tenha um tamanho 1 esse laço irá rodar 
        // zero vezes e a árvore terá profundidade 1
        for (int i = 0; i < numSimbolos - 1; i++) {
            // a construção se inicia com a extração dos elementos com menor frequência da FP
            NodoHuffman x = filaPrioridade.extractMin();
            NodoHuffman y = filaPrioridade.extractMin();
            //uma vez obtidos os dois menores nodos cria-se o nó raiz para esses dois nodos folhas 
            //como a frequencia é a soma das frequencias dos elementos adicionados 
            NodoHuffman nodo = new NodoHuffman("", x.frequencia + y.frequencia);
            nodo.setEsq(x);
            nodo.setDir(y);
            // For "aab": b(1) and a(2) become a node of frequency 3 with b on the left, so b = "0"
            // and a = "1".
            filaPrioridade.insert(nodo);
        }
    }

    // método que atribui o codeword(código) a cada caractere (nodos folhas)
    private void geraCodeword(NodoHuffman nodo, String codeword) {
        // se o nodo representa um caractere este é adicionado no array alfabeto
        if (nodo != null) {
            // Only leaves are recorded. If the phrase has one distinct character, the root is that
            // leaf and gets the codeword "0".
            if (!nodo.valor.equals("")) {
                // Leaves are appended in preorder, left before right. Every call appends again,
                // but the loops only read the first numSimbolos entries.
                alfabeto.add(nodo.valor);
                nodosAlfabeto.add(nodo);
                nodo.codeword = codeword.isEmpty() ? "0" : codeword;
            }
            // codeword do nodo da esquerda é 0
            // codeword do nodo da direita é 1 
            geraCodeword(nodo.getEsq(), codeword + "0");
            geraCodeword(nodo.getDir(), codeword + "1");
        }
    }

    // método que retorna uma referência ao nodo folha identificado pela String
    private NodoHuffman procuraNodo(String simbolo) {
        // nodosAlfabeto is filled only by geraCodeword, so toString or codeWord must have run
        // before any lookup.
        NodoHuffman aux;
        for (int i = 0; i < numSimbolos; i++) {
            aux = (NodoHuffman) nodosAlfabeto.get(i);
            if (aux.valor.equals(simbolo))
                return aux;
        }
        return null;
    }

    // método que retorna o codeword do caractere identificado por simbolo
    private String procuraPalavra(Character simbolo) {
        NodoHuffman aux;
        // busca a referência de um simbolo dentro de um alfabeto
        for (int i = 0; i < numSimbolos; i++) {
            aux = (NodoHuffman) nodosAlfabeto.get(i);
            if (aux.valor.charAt(0) == simbolo)
                return aux.codeword;
        }
        return null;
    }

    // método que retorna o caractere identificado pelo codeword(binário) da String
    private String procuraCodigo(String simbolo) {
        NodoHuffman aux;
        // busca pela single String Simbolo em um alfabeto
        for (int i = 0; i < numSimbolos; i++) {
            aux = (NodoHuffman) nodosAlfabeto.get(i);
            // busca a referência de uma single String
            if (simbolo.length() == aux.codeword.length()) {
                boolean teste = true;
                for (int j = 0; j < simbolo.length(); j++){
                    if (simbolo.charAt(j) != aux.codeword.charAt(j))
                        teste = false;
                }
                if (teste)
                    return aux.valor;
            }
        }
        return null;
    }

    // retorna uma String contendo o resultado do encoding da frase 
    // que deu origem a árvore de Huffman atual
    // caracteres e respectivo código binário separados por espaço
    public String toString() {
        // uma vez construída a árvore a função geraCodeword associa os codewords aos nodos folhas da árvore
        geraCodeword(filaPrioridade.getMenor(), "");
        String frase = "";
        for (int i = 0; i < numSimbolos; i++) {
            String simbolo = (String) alfabeto.get(i);
            NodoHuffman aux = procuraNodo(simbolo);
            frase += aux.valor + " " + aux.codeword + " ";
        }
        return frase;
    }
    
    
    // retorna uma String contendo o resultado do encoding da frase 
    // recebida, usando a árvore de Huffman atual
    // (ou seja, a codificação correspondente a cada respectivo caractere)
    public String codeWord(String frase) {
        // uma vez construída a árvore a função geraCodeword associa os codewords aos nodos folhas da árvore
        texto = frase;
        // Codes come from the tree built in the constructor, not from this phrase.
        geraCodeword(filaPrioridade.getMenor(), "");
        String textoBin = "";
        for (int i = 0; i < frase.length(); i++) {
            String aux = procuraPalavra(texto.charAt(i));
            // a character that is not in the tree has no codeword and is left out
            if (aux != null)
                textoBin = textoBin + aux;
        }
        // bin keeps only the most recent encoding.
        bin = textoBin;
        return bin;
    }

    //Método para transformar em String o código binário
    //DADO UMA ENTRADA BINÁRIA
    public String codetoString(String t){
        int beginIndex = 0;
        int eIndex = 1;
        String palavra = "";
        for (int i = 0; i < t.length(); i++){
            String sub = t.substring(beginIndex, eIndex);
            String aux = procuraCodigo(sub);
            if (aux == null)
                eIndex++;
            else{
                palavra += aux;
                beginIndex = eIndex;
                eIndex++;
            }
        }
        return palavra;
    }

}
